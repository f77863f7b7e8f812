package dashboard.actions

// Click handler that does nothing; only consumes the click.
internal val EmptyAction: () -> Unit = {

}
