/*
 * Defines a javax.inject scope annotation, kept at runtime, for scoping Dagger bindings.
 */
package xyz.gardelix.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScoped
