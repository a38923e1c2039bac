/*
 * Declares AuctionHelper as an empty class with no members.
 */
package com.valnezo

class AuctionHelper
