package solvato;
