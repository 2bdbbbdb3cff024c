package com.valnono.appClasses;

import java.util.ArrayList;

/**
 * Category rows as parallel lists: index n of cat_id, cat_name and reward is one row. Setters
 * append, so call all three for every row.
 */
public class categoryBeen {

     private ArrayList<Integer> cat_id;       
     private ArrayList<Integer> reward;
	 private ArrayList<String> cat_name;
     
	
	
	public categoryBeen() {
		super();
		cat_id=new ArrayList<Integer>();
		reward=new ArrayList<Integer>();
		cat_name=new ArrayList<String>();
	}
	
	public ArrayList<Integer> getReward() {
		return reward;
	}
	public void setReward(int reward) {
		this.reward.add(reward);
	}
	public ArrayList<Integer> getCatId() {
		return cat_id;
	}
	public void setCatId(int cat_id) {
		this.cat_id.add(cat_id);
	}
	public ArrayList<String> getCatName() {
		return cat_name;
	}
    public void setCatName(String cat_name) {
		this.cat_name.add(cat_name);
	}
	
	 
	
}
