package it.ixtevik.ixtevik_scommesse.Model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {

    @Test
    fun groupsCompareAsNumbersAndMissingGroupsAsZero() {
        assertTrue(Version("10.1.10") > Version("10.1.9"))
        assertEquals(0, Version("10.2").compareTo(Version("10.2.0")))
        assertTrue(Version("10.1.4") < Version("10.1.4.1"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun malformedVersionIsRejected() {
        Version("10.1.")
    }
}
