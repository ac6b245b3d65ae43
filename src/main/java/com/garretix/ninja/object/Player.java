/*
 * Holds one player's progress: score, money, action counters, per-map scores, unlocked maps,
 * upgrade levels and a quest list.
 */
package com.garretix.ninja.object;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;

public class Player {
	public String name;
	public int score;
	public int money;
	public int countJump;
	public int countKill;
	public int countTruot;
	public int countRUN;
	public int[] scoreMAP;
	public boolean[] map;
	public int heartLevel;
	public int baoveLevel;
	public int namchamLevel;
	public int bloodLevel;
	
	public Quest[] questList;
	
	public Player(String mname){
		name = mname;
		score = 0;
		// Starting money is 500 plus each of the three GameView counts times its PAY price.
		money = GameView._10k*GameView.PAY[1] + 500 + GameView._5k*GameView.PAY[0] + GameView._15k*GameView.PAY[2];
		countJump = 0;
		countKill = 0;
		countTruot = 0;
		countRUN = 0;
		scoreMAP = new int[]{0,0,0,0,0,0} ;
		// Only the first of five maps starts unlocked; scoreMAP holds six entries.
		map = new boolean[]{true,false,false,false,false};
		heartLevel = 0;
		baoveLevel = 0;
		namchamLevel = 0;
		bloodLevel = 0;
		
		// Six quests, indexed by the KILL_ and JUMP_ constants 0 to 5, start at x -1000, left of
		// the screen.
		questList = new Quest[6];
		questList[Quest.KILL_50] = new Quest(-1000,0,Quest.KILL_50,CRes.IMG_QUEST_KILL50);
		questList[Quest.KILL_200] = new Quest(-1000,0,Quest.KILL_200,CRes.IMG_QUEST_KILL200);
		questList[Quest.KILL_350] = new Quest(-1000,0,Quest.KILL_350,CRes.IMG_QUEST_KILL350);
		questList[Quest.JUMP_50] = new Quest(-1000,0,Quest.JUMP_50,CRes.IMG_QUEST_JUMP50);
		questList[Quest.JUMP_200] = new Quest(-1000,0,Quest.JUMP_200,CRes.IMG_QUEST_JUMP200);
		questList[Quest.JUMP_350] = new Quest(-1000,0,Quest.JUMP_350,CRes.IMG_QUEST_JUMP350);
		
	}

	public String getName() {
		return name;
	}

	public void setName(String mname) {
		this.name = mname;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int mscore) {
		this.score = mscore;
	}
	
}
