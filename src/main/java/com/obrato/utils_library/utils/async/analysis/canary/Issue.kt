package com.obrato.utils_library.utils.async.analysis.canary

/**
 * An issue handed to IssueReportListener.
 */
class Issue
