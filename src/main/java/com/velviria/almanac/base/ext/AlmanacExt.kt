/*
 * Wraps a view's click so the block runs only for a logged-in user. Otherwise, when toLogin is
 * true, it opens the login screen.
 */
package com.velviria.almanac.base.ext

import android.view.View
import com.velviria.almanac.expansion.onClick as setClickListener
import login.UserSession

/**
 * 登录点击
 * @param toLogin 未登录时是否需要获取startActivity实现跳转Login页面
 */
fun View.checkLoginClick(toLogin:Boolean=true,block: (View) -> Unit){
    val view = this;
    this.setClickListener {
        if(UserSession.getInstance().isLoggedIn())block(view) else if(toLogin)UserSession.getInstance().loginApi.openLogin(this.context)
    };

}
