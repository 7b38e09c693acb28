/*
 * Holds one multiple-choice question record: its ID, question text, four option texts and the
 * stored answer.
 */
package chen.Entity;

public class Excises 
{
	public int ID;
	public String Question;
	public String A;
	public String B;
	public String C;
	public String D;
	public String answer;
	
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
