/*
 * Declares PresenterJobDetails as an empty class with no members or behaviour.
 */
package xyz.gardelix.ui.jobdetails

class PresenterJobDetails
