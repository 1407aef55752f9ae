/*
 * Callbacks for reporting built issues, with a separate hook for VM issues.
 */
package com.obrato.utils_library.utils.async.analysis.canary

interface IssueReportListener{
    /**
     * 构成 Issue 的时候的回调
     */
    fun onReportIssue(issue: Issue)

    fun onReportVmIssue(issue: Issue)
}
