package request

/** A request's parameters, handed back as they are. */
interface RequestParameters
