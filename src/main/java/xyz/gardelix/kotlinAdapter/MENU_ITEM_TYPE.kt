/*
 * Marks a row as header or option; DrawerMenu defaults to OPTIONS.
 */
package xyz.gardelix.kotlinAdapter

enum class MENU_ITEM_TYPE {
    HEADER, OPTIONS
}
