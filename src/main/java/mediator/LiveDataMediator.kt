package mediator

/** The latest values of two LiveData as a pair (combine), as util.DataUtils gives them. */
typealias LiveDataMediator = util.DataUtils
