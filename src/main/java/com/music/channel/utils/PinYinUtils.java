/*
 * Maps a character to the first letter of its pinyin. Chinese ideographs go through pinyin4j with
 * tone marks, other characters pass through, and toBaseLetter reduces the first letter to
 * lowercase ASCII where it can. Results are kept in a static map until releaseCache clears it.
 */
package com.music.channel.utils;

import java.util.HashMap;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {

	private static HashMap<Character, Character> pinyinCache = new HashMap<Character, Character>();
    /**
     * Lowercases ASCII capitals and maps tone-marked a, e, i, o, u and ü forms to their base
     * vowel. Anything else comes back unchanged: 'B' gives 'b', 'à' gives 'a' and '3' gives '3'.
     */
    private static char toBaseLetter(char accentedVowel) {	
    	// 大写转小写
    	if(accentedVowel>='A' && accentedVowel<='Z')
    		accentedVowel = (char) ('a' + accentedVowel - 'A');   	
    	if(accentedVowel<'a' || accentedVowel>'z') {
	        switch (accentedVowel) {
	            case '\u0101': case '\u00E1': case '\u01CE': case '\u00E0':  
	            	accentedVowel = 'a'; break;
	            case '\u0113': case '\u00E9': case '\u011B': case '\u00E8':  
	            	accentedVowel = 'e'; break;
	            case '\u012B': case '\u00ED': case '\u01D0': case '\u00EC':  
	            	accentedVowel = 'i'; break;
	            case '\u014D': case '\u00F3': case '\u01D2': case '\u00F2':  
	            	accentedVowel = 'o'; break;
	            case '\u016B': case '\u00FA': case '\u01D4': case '\u01D6':
	            case '\u01D8': case '\u01DA': case '\u01DC': case '\u00F9':  
	            	accentedVowel = 'u'; break;
	        }
    	}
    	return accentedVowel;
    }

    public static void releaseCache()
    {
    	pinyinCache.clear();
    }

    public static char toPinYin(char ch)
    {
    	char result = ' ';
    	Character c = pinyinCache.get(ch);
    	// Both real and default letters are cached, so each character is converted only once until
    	// releaseCache.
    	if(c == null)
    	{
    		// 无法转换时默认为 'a'
    		c = result = 'a';
	    	HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
	    	format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
	    	format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
	    	format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
	    	try {
	    		// Only U+4E00 to U+9FA5 goes to pinyin4j, and only the first reading's first
	    		// letter is used. For example, 爱 gives "ài", whose 'à' becomes 'a'.
	    		String[] pys = null;
	    		// 汉语
	    		if(ch >= 0x4e00 && ch <= 0x9fa5) {
		    		// format根据用户指定的写法把汉字转为拼音写法.
		        	// 在中国，同一个汉字，是有可能拼音不同的。
		        	pys = PinyinHelper.toHanyuPinyinStringArray(ch, format);
	    		} else {
	    			// 非汉字
	    			pys = new String[1];
	    			pys[0] = String.valueOf(ch);
	    		}

	    		if(pys!=null && pys.length>0 && pys[0]!=null && !pys[0].equals(""))
	    			c = result = (char) toBaseLetter(pys[0].charAt(0));
	        } catch (BadHanyuPinyinOutputFormatCombination e) {
	        	e.printStackTrace();
	        }
	    	pinyinCache.put(ch, c);
    	}
    	else
    	{
    		result = c.charValue();
    	}

    	return result;
    }
}
