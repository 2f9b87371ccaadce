package com.torderix.msx.tyb.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.data.Article
import com.torderix.msx.tyb.net.RetrofitClient

/**
 * The home page's articles, a page at a time: each answer is (appended, articles), where appended
 * is false for the first page.
 */
class HomeViewModel : BaseViewModel() {

    private val articleList = MutableLiveData<Pair<Boolean, ArrayList<Article>>>()
    private val articleDetail = MutableLiveData<Article>()
    private var page = 1

    fun getArticleList(): LiveData<Pair<Boolean, ArrayList<Article>>> = articleList

    fun getArticleDetail(): LiveData<Article> = articleDetail

    fun getArticles(showLoading: Boolean = false) {
        load(1, showLoading)
    }

    fun refresh() {
        load(1, false)
    }

    fun loadMore() {
        load(page + 1, false)
    }

    private fun load(pageNo: Int, showLoading: Boolean) {
        request(showLoading) {
            try {
                val list = RetrofitClient.api.articles(mapOf("page" to pageNo.toString(), "size" to PAGE_SIZE.toString())).result()
                page = pageNo
                articleList.postValue(Pair(pageNo > 1, ArrayList(list ?: emptyList())))
            } catch (e: Exception) {
                // the list stops refreshing either way
                articleList.postValue(Pair(true, ArrayList()))
                throw e
            }
        }
    }

    /**
     * The library: an article page the server names.
     */
    fun openLibrary() {
        request(showLoading = true) {
            RetrofitClient.api.library(emptyMap()).result()?.let { articleDetail.postValue(it) }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
