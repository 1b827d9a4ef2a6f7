package share

/** The participant sheet's "share profile": [navigation.ArticleLink] kind 2 (the selfie screen of the participant). */
typealias ProfileShareRequest = navigation.ArticleLink
