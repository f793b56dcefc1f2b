/*
 * Reads stored news from the local database behind the login repository. It copies each entry into
 * a News model, rebuilding the title and content wrappers from their rendered text.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.LoginRepository
import com.cytaza.rtknet2.domain.models.ContentNews
import com.cytaza.rtknet2.domain.models.News
import com.cytaza.rtknet2.domain.models.Title
import com.cytaza.rtknet2.domain.repositories.LoginSource

class GetNewsUseCase(private val rtknetRepo: LoginSource) {
    fun execute(): List<News> {
        // Requires the LoginSource to be a LoginRepository, as the cast shows.
        val newsDao = (rtknetRepo as LoginRepository).newsStore.database.newsDao()
        // A null result from getAll becomes an empty list.
        return newsDao.getAll()?.map {
            News(
                dateNews = it.dateNews,
                titleNews = Title(it.titleNews.renderedTitle),
                contentNews = ContentNews(it.contentNews.renderedContent),
                featuredMediaNews = it.featuredMediaNews
            )
        } ?: emptyList()
    }
}
