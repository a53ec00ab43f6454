/*
 * Plain mutable state for one particle: position, starting point, opacity and its rate of change,
 * speed, scale, a fade-in flag and a movement direction.
 */
package com.yunos.tv.edu.bundle.other.entity;

public class Particle {
    public float alpha;
    public int locationX;
    public int locationY;
    public int initialX;
    public int initialY;
    public float alphaSpeed;
    public int speed;
    public float scaleRate;
    public boolean isFadeIn;
    public ParticleDirection direction;


    public enum ParticleDirection {
        LEFT,
        RIGHT,
        UP,
        DOWN
    }
}
