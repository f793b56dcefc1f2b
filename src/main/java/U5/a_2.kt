package U5

/** RxJava's action, under the name the copied callback handler implements. */
typealias a_2 = io.reactivex.functions.Action
