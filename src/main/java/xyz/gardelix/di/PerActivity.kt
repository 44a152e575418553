/*
 * Defines another runtime-retained scope annotation, visible only inside its own module.
 */
package xyz.gardelix.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
internal annotation class PerActivity
