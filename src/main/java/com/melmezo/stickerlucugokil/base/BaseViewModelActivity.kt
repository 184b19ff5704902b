/*
 * Base activity that injects itself with Dagger, gets its view model from the injected factory and
 * then runs setup hooks in a fixed order. It also maps resource Status values onto MultiStateView
 * states.
 */
package com.melmezo.stickerlucugokil.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kennyc.view.MultiStateView
import dagger.android.AndroidInjection
import app.util.resource.Status
import javax.inject.Inject

abstract class BaseViewModelActivity<VM: ViewModel> : AppCompatActivity() {

    @Inject
    protected lateinit var vmFactory: ViewModelProvider.Factory
    protected lateinit var viewModel: VM

    private val logTag = "AppDebug"

    /**
     * Maps SUCCESS to the content view, ERROR to the error view and LOADING to the loading view of
     * the given MultiStateView.
     */
    protected fun updateViewState(status: Status, multiview: MultiStateView) {
        when (status) {
            Status.SUCCESS -> {
                multiview.viewState = MultiStateView.ViewState.CONTENT
            }
            Status.ERROR -> {
                multiview.viewState = MultiStateView.ViewState.ERROR
            }
            Status.LOADING -> {
                multiview.viewState = MultiStateView.ViewState.LOADING
            }
        }
    }

    protected fun getLogTag(): String {
        return logTag
    }

    abstract fun getModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        // Must come before the ViewModelProvider call, because vmFactory is lateinit and only
        // injection sets it. The view model is then ready for initState and every later hook.
        AndroidInjection.inject(this)
        setContentView(getLayoutId())
        viewModel = ViewModelProvider(this, vmFactory).get(getModelClass())
        initState(savedInstanceState)
        setupListeners()
        observeData()
        setupViews()
    }

    open fun onPreCreate() {}
    abstract fun getLayoutId(): Int
    open fun initState(savedInstanceState: Bundle?) {}
    open fun setupListeners() {}
    open fun observeData() {}
    open fun setupViews() {}
}
