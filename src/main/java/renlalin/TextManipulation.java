/*
 * Validates and normalises numeric text that may end in one engineering prefix letter: k, M, G, T
 * and P scale up by powers of 1000, and m, u, n, p and f scale down. The check methods scan the
 * text one character at a time and treat empty input as valid. getNumericValue turns such text
 * into a double. adjustFormat_Dec calls getNumericValue to detect zero or empty input, strips
 * redundant zeros and dots, and then puts any prefix back. The class has no fields, so every call
 * depends only on its arguments.
 */
package renlalin;

public class TextManipulation {
	
	
	
	/**
	 * Accepts unsigned decimals with at most one dot: the first '.' is removed and every remaining
	 * character must be 0 to 9. So "3.14" passes, "1.2.3" becomes "12.3" and fails on the second
	 * dot, and "-1" and "1e3" fail. Empty input counts as valid, and null throws
	 * NullPointerException from equals.
	 */
	public boolean checkNumericValue_Double(String inputString){
		String numericString = inputString;
		if (numericString.equals("")) 
			return true;
		for (int i = 0 ; i < numericString.length(); i++) { 
			if (numericString.charAt(i)=='.')
			{
				numericString=numericString.substring(0, i)+numericString.substring(i+1, numericString.length());
				break;
			}
		} 
		// A lone "." is rejected here, because removing the dot leaves no digits to check.
		if (numericString.equals(""))
			return false;
		for (int i = 0 ; i < numericString.length(); i++) 
		{ 
			if (numericString.charAt(i)!='0'&&numericString.charAt(i)!='1'&&numericString.charAt(i)!='2'&&numericString.charAt(i)!='3'
				&&numericString.charAt(i)!='4'&&numericString.charAt(i)!='5'&&numericString.charAt(i)!='6'&&numericString.charAt(i)!='7'
				&&numericString.charAt(i)!='8'&&numericString.charAt(i)!='9')
				return false;
		}
		return true;
	}
	/**
	 * Accepts only the characters 0 to 9, so signs, spaces and dots all fail, while empty input
	 * passes.
	 */
	public boolean checkNumericValue_Integer(String inputString){
		String numericString = inputString;
		if (numericString.equals("")) 
			return true;
		for (int i = 0 ; i < numericString.length(); i++) 
		{ 
			if (numericString.charAt(i)!='0'&&numericString.charAt(i)!='1'&&numericString.charAt(i)!='2'&&numericString.charAt(i)!='3'
				&&numericString.charAt(i)!='4'&&numericString.charAt(i)!='5'&&numericString.charAt(i)!='6'&&numericString.charAt(i)!='7'
				&&numericString.charAt(i)!='8'&&numericString.charAt(i)!='9')
				return false;
		}
		return true;
	}
	/**
	 * Uses the same scan as the integer check with the hex letters added. Length is not limited,
	 * so a string too long for an int or long still passes.
	 */
	public boolean checkNumericValue_Hex(String inputString){
		String numericString = inputString;
		if (numericString.equals("")) 
			return true;
		for (int i = 0 ; i < numericString.length(); i++) 
		{ 
			// Accepts the hex digits 0-9, a-f and A-F. There is no "0x" prefix handling, so "0x1A"
			// is rejected.
			if (numericString.charAt(i)!='0'&&numericString.charAt(i)!='1'&&numericString.charAt(i)!='2'&&numericString.charAt(i)!='3'
				&&numericString.charAt(i)!='4'&&numericString.charAt(i)!='5'&&numericString.charAt(i)!='6'&&numericString.charAt(i)!='7'
				&&numericString.charAt(i)!='8'&&numericString.charAt(i)!='9'
				&&numericString.charAt(i)!='a'&&numericString.charAt(i)!='A'&&numericString.charAt(i)!='b'&&numericString.charAt(i)!='B'
				&&numericString.charAt(i)!='c'&&numericString.charAt(i)!='C'&&numericString.charAt(i)!='d'&&numericString.charAt(i)!='D'
				&&numericString.charAt(i)!='e'&&numericString.charAt(i)!='E'&&numericString.charAt(i)!='f'&&numericString.charAt(i)!='F')
				return false;
		}
		return true;
	}

	/**
	 * Works like the double check, but first drops one trailing prefix letter, so "4.7k" is
	 * checked as "4.7" and passes. Only the last character is treated as a prefix, so "4.7kk"
	 * fails on the remaining k, and a prefix letter anywhere else fails the digit scan.
	 */
	public boolean checkNumericValue_PrefixDouble(String inputString){
		String numericString="";
		if   (inputString.equals(""))
			return true;
		if    ((inputString.substring(inputString.length()-1, inputString.length()).equals("k"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("M"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("G"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("T"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("P"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("m"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("u"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("n"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("p"))  == true||
			(inputString.substring(inputString.length()-1, inputString.length()).equals("f"))  == true)
		{
			numericString = inputString.substring(0, inputString.length()-1); 
		}
		else
		{
			numericString = inputString; 
		}
		if (numericString == "")
			return false;
		for (int i = 0 ; i < numericString.length(); i++) { 
			if (numericString.charAt(i)=='.')
			{
				numericString=numericString.substring(0, i)+numericString.substring(i+1, numericString.length());
				break;
			}
		} 
		// Catches input such as "k", "." or "k.", which leave no digits once the prefix and dot
		// are stripped.
		if (numericString.equals(""))
			return false;
		for (int i = 0 ; i < numericString.length(); i++) 
		{ 
			if (numericString.charAt(i)!='0'&&numericString.charAt(i)!='1'&&numericString.charAt(i)!='2'&&numericString.charAt(i)!='3'
				&&numericString.charAt(i)!='4'&&numericString.charAt(i)!='5'&&numericString.charAt(i)!='6'&&numericString.charAt(i)!='7'
				&&numericString.charAt(i)!='8'&&numericString.charAt(i)!='9')
				return false;
		}
		return true;
	}	
	
	/**
	 * Returns -1.0 for null or empty input. Otherwise the last character is looked up in both
	 * prefix tables, and index i gives the exponent 3*(i+1), positive for the upper table and
	 * negative for the lower one. So "4.7k" gives 4.7*10^3 = 4700.0 and "10u" gives 10*10^-6.
	 * Without a prefix the whole string is parsed. Text that Double.parseDouble cannot read, such
	 * as "abc" or a lone "k", throws NumberFormatException.
	 */
	public double getNumericValue(String inputString){	
		if (inputString == null||inputString.equals(""))
			return -1.0;
		String prefixes_up[]={"k","M","G","T","P"};
		String prefixes_down[]={"m","u","n","p","f"};
		String lastCharacter=inputString.substring(inputString.length()-1, inputString.length());
		String remainingString=inputString.substring(0, inputString.length()-1);
		for (int i=0; i < 5; i++){
			if (lastCharacter.equals(prefixes_up[i])) 
				return Double.parseDouble(remainingString)*Math.pow(10, 3*(i+1));
			else if (lastCharacter.equals(prefixes_down[i]))
				return Double.parseDouble(remainingString)*Math.pow(10, -3*(i+1));
		}           			
		return Double.parseDouble(inputString);
	}
	/**
	 * Normalises a decimal string in steps: empty or zero-valued input is replaced by
	 * minimumValue, and a trailing prefix is set aside. Then a leading dot gets a 0, a trailing
	 * dot is dropped, surplus leading zeros and trailing fractional zeros are removed, and the
	 * prefix is appended again. Example: "007.500k" becomes "007.500" with prefix k, then "7.500",
	 * then "7.5", and the result is "7.5k".
	 */
	public String  adjustFormat_Dec(String inputString, int minimumValue){
		String resultingString = inputString;
		// Zero means no prefix was found, and it is tested again before the result is returned.
		char prefixChar=0;
		
		if (resultingString.equals(""))
			resultingString = Integer.toString(minimumValue);
		// Inputs such as "0", "0.00" and "0k" all evaluate to 0.0 and are replaced, while
		// non-numeric text makes getNumericValue throw at this point.
		if (getNumericValue(resultingString) == 0.0)
			resultingString = Integer.toString(minimumValue);
		/*
		 * Strip a trailing unit prefix and remember it
		 */
		if (    (resultingString.charAt(resultingString.length()-1) == 'k') ||
				(resultingString.charAt(resultingString.length()-1) == 'M') ||
				(resultingString.charAt(resultingString.length()-1) == 'G') ||
				(resultingString.charAt(resultingString.length()-1) == 'T') ||
				(resultingString.charAt(resultingString.length()-1) == 'P') ||
				(resultingString.charAt(resultingString.length()-1) == 'm') ||
				(resultingString.charAt(resultingString.length()-1) == 'u') ||
				(resultingString.charAt(resultingString.length()-1) == 'n') ||
				(resultingString.charAt(resultingString.length()-1) == 'p') ||
				(resultingString.charAt(resultingString.length()-1) == 'f')) {
			resultingString = inputString.substring(0,inputString.length()-1);
			prefixChar=inputString.charAt(inputString.length()-1);
		}
		/*
		 * Search for leading . and put a 0 before it
		 */
		if (resultingString.charAt(0) == '.')
			resultingString = "0"+resultingString;			
		/*
		 * Search for trailing . and remove it
		 */
		if (resultingString.charAt(resultingString.length()-1) == '.')
			resultingString = resultingString.substring(0,resultingString.length()-1);											
		/*
		 * Search for 00 and remove leading 0
		 */
		if (resultingString.length( ) > 1)
			for (int i=0; i < resultingString.length(); i++){
				if (resultingString.charAt(0) == '0' && resultingString.charAt(1) == '0'){
					resultingString = resultingString.substring(1,resultingString.length());
					i=i-1;
				}			
				else if (resultingString.charAt(0) == '0' && resultingString.charAt(1) != '.'){
					resultingString = resultingString.substring(1,resultingString.length());
					break;
				}
				else
					break;
			}
		/*
		 * Search for trailing 00 and remove trailing 0 if possible
		 */				
		if (resultingString.indexOf('.') != -1)
			for (int i=resultingString.length()-1; i >= 0; i--){
				if (resultingString.charAt(resultingString.length()-1) == '0' && resultingString.charAt(resultingString.length()-2) == '0'){
					resultingString = resultingString.substring(0,resultingString.length()-1);
				}							
				else if (resultingString.charAt(resultingString.length()-1) == '0'){
					if (resultingString.charAt(resultingString.length()-2) == '.'){
						resultingString = resultingString.substring(0,resultingString.length()-2);
						break;
					}
					else{
						resultingString = resultingString.substring(0,resultingString.length()-1);
						break;
					}
				}
				else
					break;
			}
		if (prefixChar!=0)
			resultingString = resultingString+prefixChar;
		return resultingString;
	}


}
