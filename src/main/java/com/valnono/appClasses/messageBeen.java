package com.valnono.appClasses;

import java.util.ArrayList;

/**
 * Question rows as parallel lists: index n of sms, answer and option1 to option4 is one question.
 * Setters append, so call all six for every row.
 */
public class messageBeen {
	
	private ArrayList<String> answer;
	private ArrayList<String> sms;
	private ArrayList<String> option1;
	private ArrayList<String> option2;
	private ArrayList<String> option3;
	private ArrayList<String> option4;
	
	public messageBeen() {
		super();
		this.answer=new ArrayList<String>();
		this.sms = new ArrayList<String>();
		this.option1= new ArrayList<String>();
		this.option2 = new ArrayList<String>();
		this.option3 = new ArrayList<String>();
		this.option4 = new ArrayList<String>();
		
	}
	public ArrayList<String> get_answer() {
		return answer;
	}
	public void set_answer(String answer) {
		this.answer.add(answer);
	}
	
	public ArrayList<String> getSms() {
		return sms;
	}
	public void setSms(String sms) {
		this.sms.add(sms);
	}
	public ArrayList<String> get_option1() {
		return option1;
	}
	public void set_option1(String option1) {
		this.option1.add(option1);
	}
	public ArrayList<String> get_option2() {
		return option2;
	}
	public void set_option2(String option2) {
		this.option2.add(option2);
	}
	public ArrayList<String> get_option3() {
		return option3;
	}
	public void set_option3(String option3) {
		this.option3.add(option3);
	}
	public ArrayList<String> get_option4() {
		return option4;
	}
	public void set_option4(String option4) {
		
		this.option4.add(option4);
	}
}
