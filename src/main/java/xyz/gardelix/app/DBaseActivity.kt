package xyz.gardelix.app

/**
 * Dagger activity base with no fields of its own; subclasses supply getContentView and
 * onViewReady as for BaseActivity2.
 */
abstract class DBaseActivity : BaseActivity2()
