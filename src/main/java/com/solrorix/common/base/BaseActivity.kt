/*
 * Abstract activity base extending LCBActivity, adding no members.
 */
package com.solrorix.common.base

import com.obrato.library_core.v2.LCBActivity

abstract class BaseActivity : LCBActivity() {


}
