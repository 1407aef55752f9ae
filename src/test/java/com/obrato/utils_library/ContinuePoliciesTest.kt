/*
 * Checks the repeat and exception policy objects and the thread-pool sizing helpers. ExecutePolicy
 * pairs a repeat policy with an exception policy, and its default must equal a no-argument
 * instance. DelayPolicy and RatePolicy each carry a fixed exception policy. LightHelper's pool
 * sizes are pinned to specific inputs.
 */
package com.obrato.utils_library

import com.obrato.utils_library.utils.async.continues.DelayPolicy
import com.obrato.utils_library.utils.async.continues.DiscardOldPolicy
import com.obrato.utils_library.utils.async.continues.DiscardPolicy
import com.obrato.utils_library.utils.async.continues.ExecutePolicy
import com.obrato.utils_library.utils.async.continues.GoExpPolicy
import com.obrato.utils_library.utils.async.continues.KeepGoExpPolicy
import com.obrato.utils_library.utils.async.continues.RatePolicy
import com.obrato.utils_library.utils.async.continues.StopExpPolicy
import com.obrato.utils_library.utils.async.run.LightHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Y3: repeat/continue policies and the pool sizes they run with. */
class ContinuePoliciesTest {

    @Test
    fun policiesCarryTheirRepeatAndExceptionRules() {
        // Equality, not identity, so a no-argument ExecutePolicy counts as the default.
        assertEquals(ExecutePolicy.DEFAULT, ExecutePolicy())
        // assertSame: the repeat policies are single objects, compared by identity.
        assertSame(DiscardOldPolicy, ExecutePolicy.DEFAULT.repeatPolicy)
        assertSame(StopExpPolicy, DelayPolicy.expPolicy)
        assertSame(KeepGoExpPolicy, RatePolicy.expPolicy)
        val custom = ExecutePolicy(DiscardPolicy, GoExpPolicy(500))
        assertSame(DiscardPolicy, custom.repeatPolicy)
        // GoExpPolicy is compared by value, so two instances built with 500 are equal.
        assertEquals(GoExpPolicy(500), custom.expPolicy)

        // With 64 as the second argument, first arguments of 1 and 4 must give core sizes of 3 and
        // 5.
        assertEquals(3, LightHelper.computeCorePoolSize(1, 64))
        assertEquals(5, LightHelper.computeCorePoolSize(4, 64))
        // With 4 as input, the maximum pool size must be 9.
        assertEquals(9, LightHelper.computeMaximumPoolSize(4))
    }
}
