/*
 * Minute-and-second counter stepped by update calls: the first call starts timing, each later tick
 * moves second by direction and carries into minutes, and counting down stops at 0:00.
 */
package com.garretix.ninja.object;

public class Clock {
	public static final int UP = 1;
	public static final int DOWN = -1;
	public int direction;
	boolean start;
	public int minutes;
	public int second;
	public long currentMin;
	public Clock(int minute,int second,int direct){
		direction = direct;
		minutes = minute;
		this.second = second;
		start = false;
	}
	public void update(){
		if(!start){
			start = true;
			currentMin = System.currentTimeMillis();
		}
		// At most one tick per call, and timing restarts from now, so calls further apart than a
		// second lose time.
		if(start && currentMin <= System.currentTimeMillis() - 1000){
			currentMin = System.currentTimeMillis();
			second += direction;
			if (second < 0){
				if (minutes > 0){
					second = 59;
					minutes--;
				} else {
					second = 0;
				}
				
			} else if (second > 59){
				second = 0;
				minutes++;
			}
		}
		
	}

}
