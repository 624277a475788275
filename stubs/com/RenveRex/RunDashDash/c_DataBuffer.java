// Stand-in for Monkey's brl.databuffer DataBuffer: only a field's type in the game.
package com.RenveRex.RunDashDash;

/**
 * Holds no data, unlike Monkey's DataBuffer.
 */
class c_DataBuffer{
}
