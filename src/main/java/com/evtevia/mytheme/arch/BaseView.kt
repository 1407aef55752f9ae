/*
 * View contract that adds showing and hiding progress to error reporting.
 */
package com.evtevia.mytheme.arch

interface BaseView : ErrorView{

    fun showProgress(msg:String="")

    fun hideProgress()

}
