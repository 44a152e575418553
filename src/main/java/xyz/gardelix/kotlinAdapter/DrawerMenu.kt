/*
 * Holds one menu entry's title, nullable icon, mutable selection flag and row type.
 */
package xyz.gardelix.kotlinAdapter

data class DrawerMenu(val title: String = "", val icon: String? = "", var isSelected: Boolean = false, var type: MENU_ITEM_TYPE = MENU_ITEM_TYPE.OPTIONS)
