package xyz.gardelix.utils.extensions

/**
 * Row kinds of the paged job lists: a job, or the loading row shown while the next page loads.
 */
enum class JOB_ITEM_TYPE {
    JOB, LOADING
}

/**
 * What a tap on an applied job asks for.
 */
enum class JOB_REQUEST_TYPE {
    REVOKE, VIEW_JOB
}
