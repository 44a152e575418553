package xyz.gardelix.app

/**
 * The Dagger activity base with no fields of its own under another name: it is BaseActivity2,
 * which the activities extend.
 */
abstract class DBaseActivity : BaseActivity2()
