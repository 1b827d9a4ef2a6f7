package dao

/** The database callable of the merged DAO tasks (kind 7 stores a ranking's filter) under the name viewer.MultiCaseSuspendLambda uses. */
typealias DaoCallable = app.data.local.DatabaseCallable
