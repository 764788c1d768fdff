/*
 * Tests PriorityGoalRow: substituting a defining row for a goal variable spreads that variable's
 * strength vector, scaled by each coefficient, onto the row's variables and drops it from the
 * goal. Goals whose strengths cancel leave, and the goal arrays grow when full.
 */
package runtime

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import solver.ArrayRow
import solver.Cache
import solver.PriorityGoalRow
import solver.SolverVariable

class PriorityGoalRowTest {

    private fun strengths(at3: Float) = FloatArray(9).also { it[3] = at3 }

    @Test
    fun rowKeepsItsGoalsAndPicksThePivot() {
        val row = PriorityGoalRow(Cache())
        val (s, x, y) = listOf("s", "x", "y").mapIndexed { i, name -> SolverVariable(name, i) }
        row.addToGoal(s)
        s.strengths[3] = -1f
        // Here s = 10 + 2x - 0.5y with s at -1 in slot 3, so x gets -1 × 2 = -2 and y gets -1 ×
        // -0.5 = 0.5.
        row.updateFromRow(null, ArrayRow(Cache()).apply { variable = s; constant = 10f; put(x, 2f); put(y, -0.5f) }, false)
        assertEquals(listOf(x, y), row.arrayGoals.take(row.numGoals))
        assertArrayEquals(strengths(-2f), x.strengths, 0f)
        assertArrayEquals(strengths(0.5f), y.strengths, 0f)
        assertEquals(15f, row.constant, 0f)
        assertFalse(s.inGoal)
        assertTrue(row.toString().startsWith(" goal -> (15.0) : [0.0 0.0 0.0 -2.0 0.0 0.0 0.0 0.0 0.0 ] x "))

        // x, with the negative strength, is the candidate; with x excluded by id, none is offered.
        assertSame(x, row.getPivotCandidate(BooleanArray(3)))
        assertNull(row.getPivotCandidate(BooleanArray(3).also { it[x.id] = true }))

        val cancel = SolverVariable("c", 3).also { it.strengths[3] = 2f }
        // Row c = x adds c's 2 × 1 to x's -2, giving 0, so x leaves the goal.
        row.updateFromRow(null, ArrayRow(Cache()).apply { variable = cancel; put(x, 1f) }, false)
        assertFalse(x.inGoal)
        assertEquals(listOf(y), row.arrayGoals.take(row.numGoals))
        row.removeGoal(y)
        assertTrue(row.isEmpty)
    }

    @Test
    fun goalArraysGrowWhenFull() {
        val row = PriorityGoalRow(Cache())
        repeat(130) { row.addToGoal(SolverVariable("v$it", it)) }
        assertEquals(130, row.numGoals)
        assertEquals(256, row.arrayGoals.size)
        assertEquals(512, row.sortArray.size)
    }
}
