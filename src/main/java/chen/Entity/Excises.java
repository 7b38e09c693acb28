package chen.Entity;

public class Excises 
{
	/**
	 * Static, so each new Excises overwrites the values every instance shares.
	 */
	public static int ID;
	public static String Question;
	public static String A;
	public static String B;
	public static String C;
	public static String D;
	public static String answer;
	
	public Excises(int iD, String question,String a,String b,String c,String d,String al) 
	{
		ID = iD;
		Question = question;
		A = a;
		B = b;
		C = c;
		D = d;
		answer = al;
	}
}
