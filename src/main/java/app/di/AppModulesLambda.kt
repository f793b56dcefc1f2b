package app.di

/**
 * One-argument lambdas selected by kind, in the form DefaultsHolder and the news list call them:
 * 16 is the news row click, 12 fills DefaultsHolder's module. A news text opens its own links, so
 * the row click does nothing; every definition lives in App.modules, so kind 12 adds none.
 */
class AppModules(@JvmField val kind: Int) : (Any) -> Unit {
    /**
     * Every kind ignores the item, so a kind only tells callers apart and never changes behaviour.
     */
    override fun invoke(item: Any) = Unit
}
