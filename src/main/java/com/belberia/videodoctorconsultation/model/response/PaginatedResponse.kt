/*
 * Wraps one page of items of any type with the paging counts and URLs around it.
 */
package com.belberia.videodoctorconsultation.model.response

/**
 * Only the last, next and previous page URLs may be null.
 */
class PaginatedResponse<T>(
        val current_page: Int,
        val first_page_url: String,
        val from: Int,
        val last_page: Int,
        val last_page_url: String?,
        val next_page_url: String?,
        val path: String,
        val per_page: Int,
        val prev_page_url: String?,
        val to: Int,
        val total: Int,
        val data: List<T>
)
