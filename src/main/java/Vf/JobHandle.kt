package Vf

/** kotlinx.coroutines' Job. */
typealias JobHandle = kotlinx.coroutines.Job
