/*
 * Stand-in for AndEngine GLES1, written from the game's calls: a sprite that shows one tile of its
 * tiled region at a time. An animation runs from a first to a last tile, each tile for its duration in
 * milliseconds of the elapsed frame time; it loops, or stops on its last tile.
 */
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Each update adds the elapsed milliseconds, takes them modulo the summed durations and subtracts
 * durations until the remainder fits one, which gives the tile to show. The current tile is stored
 * on the TiledTextureRegion, not on the sprite, so sprites that share one region object also share
 * their tile.
 */
public class AnimatedSprite extends BaseSprite {
	private boolean mAnimationRunning;
	private boolean mLoop;
	private long[] mDurations;
	private int mFirstTile;
	private double mAnimationMillis;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] durations = new long[getTextureRegion().getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("One duration a frame is needed.");
		}
		mDurations = pFrameDurations;
		mFirstTile = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!mAnimationRunning) {
			return;
		}
		mAnimationMillis += pSecondsElapsed * 1000.0;
		final long total = Arrays.stream(mDurations).sum();
		if (!mLoop && mAnimationMillis >= total) {
			stopAnimation(mFirstTile + mDurations.length - 1);
			return;
		}
		double t = mAnimationMillis % total;
		int frame = 0;
		while (t >= mDurations[frame]) {
			t -= mDurations[frame++];
		}
		setCurrentTileIndex(mFirstTile + frame);
	}

	@Override
	protected String describe() {
		final int tiles = getTextureRegion().getTileCount();
		return super.describe() + (tiles > 1 ? " tile " + getCurrentTileIndex() : "");
	}
}
