package inapp

/** The in-app messaging host, as the copied display callback reads its display and dependencies. */
class DisplayHost(val display: MessageDisplay?, val dependencies: DisplayDependencies)
