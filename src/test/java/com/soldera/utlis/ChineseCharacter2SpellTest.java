/*
 * Checks getPinyinString: one lowercase, toneless reading per character; two spaces for a
 * character without a reading; and two empty strings for empty input.
 */
package com.soldera.utlis;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseCharacter2SpellTest {

    @Test
    public void spellsEachCharLowercaseWithoutToneAndPadsCharsWithoutReading() {
        assertArrayEquals(new String[]{"chu", "shi", "nü", "  "}, ChineseCharacter2Spell.getPinyinString("初始女a"));
    }

    @Test
    public void emptyInputGivesTwoEmptyStrings() {
        assertArrayEquals(new String[]{"", ""}, ChineseCharacter2Spell.getPinyinString(""));
    }
}
