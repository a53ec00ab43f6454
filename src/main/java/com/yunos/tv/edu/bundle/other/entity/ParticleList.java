/*
 * Wraps a list of Particle objects under result; it is null until assigned.
 */
package com.yunos.tv.edu.bundle.other.entity;

import java.util.List;

public class ParticleList {

    public List<Particle> result;

}
