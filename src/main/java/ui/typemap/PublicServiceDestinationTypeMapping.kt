package ui.typemap
