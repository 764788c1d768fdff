package app.menu

class UnitThunk : () -> Unit
{
	// ////////////////////////////////////////////////
	// Constructors

	// The index is not used; both instances behave the same
	constructor(index: Int)


	// ////////////////////////////////////////////////
	// Override Function<Unit>

	override fun invoke()
	{
		return
	}


	// ////////////////////////////////////////////////
	// Fields

	companion object
	{
		// Both instances do nothing when invoked, so either can serve wherever a shared no-op
		// function is needed.
		val ZERO_ARG: UnitThunk = UnitThunk(0)
		val ONE_ARG: UnitThunk = UnitThunk(1)
	}


}
