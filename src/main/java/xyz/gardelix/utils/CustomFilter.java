/*
 * Filter subclass whose filtering step returns no result object and whose publishing step does
 * nothing.
 */
package xyz.gardelix.utils;

import android.widget.Filter;

public class CustomFilter extends Filter {


    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        return null;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
    }
}
