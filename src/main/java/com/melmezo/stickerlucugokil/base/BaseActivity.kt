/*
 * Template activity whose onCreate runs fixed hooks in order: onPreCreate before super.onCreate
 * and onPreContentView before the layout is set. It then runs initState, setupViews and
 * initObservers once the content view exists.
 */
package com.melmezo.stickerlucugokil.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        onPreContentView()
        setContentView(this.getLayoutId())
        initState(savedInstanceState)
        setupViews()
        initObservers()
    }

    open fun onPreCreate() {}
    open fun onPreContentView() {}
    abstract fun getLayoutId(): Int
    open fun initState(savedInstanceState: Bundle?) {}
    open fun setupViews() {}
    open fun initObservers() {}
}
