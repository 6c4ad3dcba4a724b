/* Stand-in for the billing SDK native library megjb, which CmgameApplication loads: empty. */
