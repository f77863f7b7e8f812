#!/usr/bin/env python3
"""Keeps the build green while files come in: compiles, and adds each source file that fails to compile to
build/kept-out.txt with its first error as the reason, until the compile passes.

    python3 build/settle.py                    # settle the current list
    python3 build/settle.py --retry app/ui/    # first take the files under these prefixes off the list
    python3 build/settle.py --retry-all        # start again from an empty list
"""
import re, subprocess, sys, os

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'kept-out.txt')
STAGED = os.path.join(ROOT, 'target', 'staged', 'java') + '/'
KT = re.compile(r'^\[ERROR\] file://' + re.escape(STAGED) + r'([^:]+):\d+:\d+ (.*)$')
JAVA = re.compile(r'^\[ERROR\] ' + re.escape(STAGED) + r'([^:]+\.java):\[\d+,\d+\] (.*)$')


def read_list():
    entries = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding='utf-8'):
            line = line.rstrip('\n')
            if line.strip() and not line.startswith('#'):
                path, _, reason = line.partition(' ')
                entries[path] = reason.strip()
    return entries


def write_list(entries):
    with open(LIST, 'w', encoding='utf-8') as fh:
        fh.write('# Source files kept out of the build, under src/main/java, each with the first error it gave.\n')
        for path in sorted(entries):
            fh.write(f'{path} {entries[path]}\n')


def compile_once(goal):
    env = dict(os.environ, MAVEN_OPTS='')  # C2 JIT: the whole-tree compile runs for minutes
    proc = subprocess.run(['mvn', '-B', goal], cwd=ROOT, capture_output=True, text=True, env=env)
    out = proc.stdout.split('Failed to execute goal')[0]
    failed = {}
    for line in out.splitlines():
        m = KT.match(line) or JAVA.match(line)
        if m and m.group(1) not in failed:
            failed[m.group(1)] = m.group(2)[:160]
    return proc.returncode, failed, proc.stdout


def main():
    args = sys.argv[1:]
    entries = read_list()
    goal = 'test-compile' if '--tests' in args else 'compile'
    if '--retry-all' in args:
        entries = {}
    elif '--retry' in args:
        prefixes = [a for a in args[args.index('--retry') + 1:] if not a.startswith('--')]
        entries = {p: r for p, r in entries.items() if not any(p.startswith(x) for x in prefixes)}
    write_list(entries)
    rounds = 0
    while True:
        rounds += 1
        code, failed, out = compile_once(goal)
        if code == 0:
            print(f'settled after {rounds} round(s): {len(entries)} files kept out')
            return 0
        if not failed:
            sys.stdout.write(out[-6000:])
            print('the build failed with no file to keep out')
            return 1
        for path, reason in failed.items():
            entries[path] = reason.replace('\n', ' ')
        write_list(entries)
        print(f'round {rounds}: {len(failed)} more files kept out ({len(entries)} in all)', flush=True)


if __name__ == '__main__':
    sys.exit(main())
