// Stand-in for the Appnext ad SDK's creative types.
package com.appnext.core

enum class AppnextAdCreativeType { ALL }
