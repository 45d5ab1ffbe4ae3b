/*
 * Checks PinYinUtils.toPinYin on one character each: two Han characters give their first pinyin
 * letter, an accented Latin letter folds to its base letter, and a digit comes back unchanged.
 */
package com.music.channel.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first letter that the lists sort and index by. */
@RunWith(RobolectricTestRunner.class)
public class PinYinUtilsTest {
    @Test
    public void hanCharsGiveTheirFirstPinyinLetterAndOthersFold() {
        assertEquals('z', PinYinUtils.toPinYin('\u4e2d'));
        assertEquals('g', PinYinUtils.toPinYin('\u56fd'));
        assertEquals('e', PinYinUtils.toPinYin('\u00e9'));
        assertEquals('3', PinYinUtils.toPinYin('3'));
    }
}
