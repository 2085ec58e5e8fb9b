/*
 * Declares an empty type with no fields and no methods.
 */
package com.game.entities;

public class Grass {

}
