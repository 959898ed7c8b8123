/*
 * Checks a string against a fixed list of forbidden characters and returns false as soon as one of
 * them is present, true otherwise.
 */
package me.pelvera.methoden;

public class TestForChars {

	/**
	 * The list covers lowercase a to z and many symbols, but not uppercase letters, digits,
	 * spaces, plus signs, double quotes or umlauts. For example, "123" and "ABC" return true,
	 * while "12.5" fails on the dot and "-5" fails on the hyphen. An empty string contains none of
	 * them and returns true; a null string throws from contains.
	 */
	public static boolean testnochars(String s) {

		if(s.contains("a")) return false;
		if(s.contains("b")) return false;
		if(s.contains("c")) return false;
		if(s.contains("d")) return false;
		if(s.contains("e")) return false;
		if(s.contains("f")) return false;
		if(s.contains("g")) return false;
		if(s.contains("h")) return false;
		if(s.contains("i")) return false;
		if(s.contains("j")) return false;
		if(s.contains("k")) return false;
		if(s.contains("l")) return false;
		if(s.contains("m")) return false;
		if(s.contains("n")) return false;
		if(s.contains("o")) return false;
		if(s.contains("p")) return false;
		if(s.contains("q")) return false;
		if(s.contains("r")) return false;
		if(s.contains("s")) return false;
		if(s.contains("t")) return false;
		if(s.contains("u")) return false;
		if(s.contains("v")) return false;
		if(s.contains("w")) return false;
		if(s.contains("x")) return false;
		if(s.contains("y")) return false;
		if(s.contains("z")) return false;
		if(s.contains(",")) return false;
		if(s.contains(".")) return false;
		if(s.contains("-")) return false;
		if(s.contains(">")) return false;
		if(s.contains("<")) return false;
		if(s.contains("|")) return false;
		if(s.contains("^")) return false;
		if(s.contains("°")) return false;
		if(s.contains("!")) return false;
		if(s.contains("$")) return false;
		if(s.contains("%")) return false;
		if(s.contains("&")) return false;
		if(s.contains("/")) return false;
		if(s.contains("(")) return false;
		if(s.contains(")")) return false;
		if(s.contains("=")) return false;
		if(s.contains("?")) return false;
		if(s.contains("ß")) return false;
		if(s.contains("´")) return false;
		if(s.contains("`")) return false;
		if(s.contains("#")) return false;
		if(s.contains("'")) return false;
		if(s.contains("*")) return false;
		if(s.contains("~")) return false;
		if(s.contains(":")) return false;
		if(s.contains(";")) return false;
		if(s.contains("_")) return false;
		if(s.contains("²")) return false;
		if(s.contains("³")) return false;
		if(s.contains("{")) return false;
		if(s.contains("[")) return false;
		if(s.contains("]")) return false;
		if(s.contains("}")) return false;
		if(s.contains("@")) return false;
		if(s.contains("€")) return false;

		// Reached only when none of the listed characters appeared anywhere in the string.
		return true;

	}

}
