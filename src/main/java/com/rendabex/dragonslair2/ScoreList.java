/*
 * Keeps a bounded table of at most LIST_SIZE name and score pairs. addScore appends until the
 * table is full and then replaces the lowest entry only with a strictly higher score, leaving
 * entries in insertion order. sortScoreList must be called to order them from highest to lowest
 * before reading by index. padToFull fills the remaining slots with empty names scored -1.
 */
package com.rendabex.dragonslair2;

import java.util.ArrayList;

public class ScoreList {

	public static final int LIST_SIZE = 10;

	// ArrayList ScoreList.
	// each element in scores is a ScorePair holding the
	// entry's name (string) and the entry's game score (int)
	ArrayList<ScorePair> scores = null;

	public ScoreList()
	{
		scores = new ArrayList<ScorePair>();
	}

	private ScorePair getHighestScore()
	{
		int index = 0;
		ScorePair chosenPair = null;
		int numElements = scores.size();
		
		if((scores != null) && (numElements < 1))
		{
			return null;
		}

		chosenPair = scores.get(0);
	
		for(index = 0; index < numElements; index++)
		{
			ScorePair pair = scores.get(index);
			if(pair.getScore() > chosenPair.getScore())
			{
				chosenPair = pair;
			}
		}

		return chosenPair;
	}

	private ScorePair getLowestScore()
	{

		int index = 0;
		ScorePair chosenPair = null;
		int numElements = scores.size();

		if((scores != null) && (numElements < 1))
		{
			return null;
		}

		chosenPair = scores.get(0);

		for(index = 0; index < numElements; index++)
		{
			ScorePair pair = scores.get(index);
			if(pair.getScore() < chosenPair.getScore())
			{ 
				chosenPair = pair;
			}
		}

		return chosenPair;
	}

	private int getScoreIndex(ScorePair chosenPair)
	{
		int index = 0;
		int numElements = scores.size();
	
		if((scores == null) ||
		   (numElements < 1))
		{
			return -1;
		}
	
		for(index = 0; index < numElements; index++)
		{
			ScorePair pair = scores.get(index);
			if((pair.getScore() == chosenPair.getScore()) &&
			   (pair.getName() == chosenPair.getName()))
			{
				return index;
			}
		}
		return -1;
	}

	/**
	 * Example: a full table whose lowest score is 50 ignores a new 50 but accepts a 60, dropping
	 * the 50 and appending the 60 at the end. After padToFull, any score above -1 replaces a
	 * padding entry.
	 */
	public void addScore(String name, int score)
	{
		if(scores.size() < LIST_SIZE)
		{
			scores.add(new ScorePair(name,score));
		}
		else
		{
			// if it can be added by replacing existing, find the lowest element and
			// remove it
			ScorePair lowestScore = getLowestScore();
			if (lowestScore.getScore() < score)
			{
				scores.remove(getScoreIndex(lowestScore));
				scores.add(new ScorePair(name,score));
			}
		}
	}

	/**
	 * The index must be non-negative. At or past the size this returns an empty string, just as
	 * getScore returns -1.
	 */
	public String getName(int index)
	{
		if(getSize() <= index)
		{
			return "";
		}
		return scores.get(index).getName();
	}

	public int getScore(int index)
	{
		if(getSize() <= index)
		{
			return -1;
		}
		return scores.get(index).getScore();
	}

	public int getSize()
	{
		return scores.size();
	}

	public void padToFull()
	{
		while(scores.size() < LIST_SIZE)
		{
			scores.add(new ScorePair("",-1));
		}
	}

	/**
	 * Repeatedly takes the current highest, copies it into the new list and removes it from
	 * scores, so scores is empty after the loop and is then replaced. Ties keep their earlier
	 * position because getHighestScore switches only on a strictly greater score; [30, 70, 50]
	 * becomes [70, 50, 30].
	 */
	public void sortScoreList()
	{
		int x=0;
		ArrayList<ScorePair> sortedList = null;
		int numElements = scores.size();

		if((scores == null) ||
		   (numElements < 2))
		{
		    return;
		}
		sortedList = new ArrayList<ScorePair>();
		// for each element in the scores, find the highest
		// remaining element in scores, and add to sortedScores
		for(x=0; x<numElements; x++)
		{
			ScorePair pair = getHighestScore();
			ScorePair copy = new ScorePair(pair.getName(),pair.getScore());
			sortedList.add(copy);
			scores.remove(getScoreIndex(pair));
		}
		scores = sortedList;
	}

	// private class definition
	private class ScorePair
	{
		private int _score = -1;
		private String _name = null;
		
		public ScorePair(String name, int score)
		{
			_name = name;
			_score = score;
		}
		
		public String getName()
		{
			return _name;
		}
		
		public int getScore()
		{
			return _score;
		}
	}
}
